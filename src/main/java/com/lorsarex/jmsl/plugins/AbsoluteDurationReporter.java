/*
 * Reports, for each note in the score's selection buffer, its pitch, duration data, tuplet, the
 * tempo of its measure, and that duration converted to seconds. operate clears the report text and
 * walks the selection, reportAbsoluteDuration appends one tab-separated line per note, and
 * getResultString returns the text built by the latest run. main opens a score window with this
 * operator attached so it can be tried by hand.
 */
package com.lorsarex.jmsl.plugins;

import com.softsynth.jmsl.JMSL;
import com.softsynth.jmsl.JMSLPlugin;
import com.softsynth.jmsl.score.Note;
import com.softsynth.jmsl.score.Score;
import com.softsynth.jmsl.score.ScoreFrame;
import com.softsynth.jmsl.score.ScoreOperator;
import com.softsynth.jmsl.score.Tempo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Reports the absolute duration in seconds for each selected Note.
 */
public class AbsoluteDurationReporter implements ScoreOperator, JMSLPlugin 
{
  StringBuffer buf = new StringBuffer();
  static { System.out.println("JMSL plug-ins build 20090925"); }
  public AbsoluteDurationReporter()
  {
  }
  
  public void operate(Score score)
  {
    // A fresh buffer per run, so the result never carries lines from an earlier selection.
    buf = new StringBuffer();
    for (int i = 0; i < score.getSelectionBuffer().size(); i++)
    {
      Note n = (Note) score.getSelectionBuffer().elementAt(i);
      reportAbsoluteDuration(n);
    }
  }
  
  private void reportAbsoluteDuration(Note n)
  {
    // The tempo comes from the measure the note sits in, so notes in different measures can
    // convert at different rates.
    Tempo tempo = n.getScore().getMeasure(n.getMeasureIndex()).getTempo();
    double durationData = n.getDurationData();
    // Duration data is treated as beats at that tempo: 1.0 at 120 BPM gives 1.0 * 60 / 120 = 0.5
    // sec.
    double absoluteDuration = (durationData * 60.000) / tempo.getBPM();
    // A tuplet value of 0 is printed as "-".
    String tuplet = (n.getTuplet() == 0) ? "-" : (n.getTuplet() + "");
    buf.append("pitch = " + n.getPitchData() + "\t" + "dur=" + durationData + "\t" 
        + "tuplet=" + tuplet + "\t" + "tempo=" + tempo.getBPM() + "\t"
        + "absolute duration= " + absoluteDuration + " sec\n");
  }

  public String getName()
  {
    return "AbsoluteDurationReporter";
  }
  
  public String getResultString()
  {
    return buf.toString();
  }
  
  public static void main(String[] args)
  {
    // Open up an instance of ScoreFrame with a single measure.
    Score score = new Score(1, 600, 200);
    score.addMeasure();
   
    ScoreFrame scoreFrame = new ScoreFrame();
    scoreFrame.addScoreOperator(new AbsoluteDurationReporter());
    scoreFrame.addScore(score);
    scoreFrame.pack();
    scoreFrame.setVisible(true);
    scoreFrame.addWindowListener(new WindowAdapter()
    {
      @Override
      public void windowClosing(WindowEvent e)
      {
        // Music devices are closed before the process exits.
        JMSL.closeMusicDevices();
        System.exit(0);
      }
    });
  }
}
