// The example that does the host's part (the score editor itself is not rebuilt): reads a score
// from standard input, loads one plug-in by name, runs it as the host does and prints the score.
//   java -cp target/classes PluginHost AmplitudeCrescendo < score.txt
// Input, a line each: "measure [BPM]" appends a 4/4 measure; "STAFF DURATION PITCH VELOCITY
// [8va|8vb|tie]" adds a selected note (pitch 0 is a rest) on staff 1 or 2; "#" lines are skipped.

import com.softsynth.jmsl.JMSL;
import com.softsynth.jmsl.score.Measure;
import com.softsynth.jmsl.score.Note;
import com.softsynth.jmsl.score.NotePropertiesTransform;
import com.softsynth.jmsl.score.Score;
import com.softsynth.jmsl.score.ScoreOperator;
import com.softsynth.jmsl.score.Tempo;
import com.softsynth.jmsl.score.Track;

import java.awt.Window;
import java.io.BufferedReader;
import java.io.InputStreamReader;

public class PluginHost
{
  public static void main(String[] args) throws Exception
  {
    Score score = new Score(2, 800, 600);
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line = in.readLine(); line != null; line = in.readLine())
    {
      String[] words = line.trim().split("\\s+");
      if (words[0].length() == 0 || words[0].startsWith("#"))
        continue;
      if (words[0].equals("measure"))
      {
        Measure measure = score.addMeasure();
        if (words.length > 1)
          measure.setTempo(new Tempo(Double.parseDouble(words[1])));
        continue;
      }
      score.setCurrentStaffNumber(Integer.parseInt(words[0]) - 1);
      double duration = Double.parseDouble(words[1]);
      Note note = score.addNote(duration, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
          duration);
      String option = (words.length > 4) ? words[4] : "";
      note.set8va(option.equals("8va"));
      note.set8vb(option.equals("8vb"));
      note.setTiedIn(option.equals("tie"));
      note.setSelected(true);
    }

    Object plugin = Class.forName("com.lorsarex.jmsl.plugins." + args[0]).newInstance();
    if (plugin instanceof ScoreOperator)
      ((ScoreOperator) plugin).operate(score);
    else
      ((NotePropertiesTransform) plugin).operate(score, score.getSelectionBuffer());
    // The user sets the plug-in's values in its editor and presses OK or Cancel.
    while (windowOpen())
      Thread.sleep(100);

    if (plugin instanceof ScoreOperator)
      System.out.println(((ScoreOperator) plugin).getResultString());
    for (int m = 0; m < score.size(); m++)
    {
      for (int s = 0; s < score.getMeasure(m).size(); s++)
      {
        Track track = score.getMeasure(m).getStaff(s).getTrack(0);
        for (int n = 0; n < track.size(); n++)
        {
          Note note = track.getNote(n);
          String intervals = "";
          for (int i = 0; i < note.getIntervals().size(); i++)
            intervals += " " + round(((Note) note.getIntervals().elementAt(i)).getPitchData());
          System.out.println("measure " + (m + 1) + " staff " + (s + 1) + " duration "
              + round(note.getDurationData()) + " pitch " + round(note.getPitchData())
              + " velocity " + round(note.getVelData()) + " mark " + note.getMark()
              + (note.is8va() ? " 8va" : "") + (note.is8vb() ? " 8vb" : "")
              + (intervals.length() > 0 ? " intervals" + intervals : ""));
        }
      }
    }
    JMSL.closeMusicDevices();
    System.exit(0);
  }

  private static boolean windowOpen()
  {
    Window[] windows = Window.getWindows();
    for (int i = 0; i < windows.length; i++)
    {
      if (windows[i].isShowing())
        return true;
    }
    return false;
  }

  /** Four decimals are enough to read; they hide the last bit of double arithmetic. */
  private static double round(double value)
  {
    return Math.round(value * 10000) / 10000.0;
  }
}
