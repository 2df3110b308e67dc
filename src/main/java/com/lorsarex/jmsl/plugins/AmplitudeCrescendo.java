package com.lorsarex.jmsl.plugins;

import com.softsynth.jmsl.JMSLPlugin;
import com.softsynth.jmsl.score.Note;
import com.softsynth.jmsl.score.NotePropertiesTransform;
import com.softsynth.jmsl.score.Score;
import com.softsynth.jmsl.score.SelectionBuffer;
import com.softsynth.jmsl.util.BeanEditor;
import com.softsynth.jmsl.util.BooleanListener;
import com.softsynth.jmsl.util.LinearInterpolator;

import java.awt.Frame;
import java.util.Enumeration;

/**
 * Moves all velocities in the selection buffer on a linear crescendo.
 */
public class AmplitudeCrescendo extends NotePropertiesTransform
        implements BooleanListener, JMSLPlugin
{
  private double startAmp; // 0-1
  private double endAmp; // 0-1
  private Score score;
  private SelectionBuffer selectionBuffer;
  
  public AmplitudeCrescendo()
  {
    setName("AmplitudeCrescendo");
    setStartAmp(0.1);
    setEndAmp(0.7);
  }

  public void operate(Score score, SelectionBuffer selectionBuffer)
  {
    System.out.println("AmplitudeCrescendo transform by Jordan Vale, (c) 2006 Jordan Vale, all rights reserved");
    // Stored for operate_impl, which only runs once the editor confirms through booleanSelected.
    this.score = score;
    this.selectionBuffer = selectionBuffer;
    try
    {
      BeanEditor ed =
              new BeanEditor(new Frame(), null, this, false, this);
      ed.setVisible(true); // operate_impl runs from booleanSelected once confirmed.
    } catch (Exception e1) {
      e1.printStackTrace();
    }
  }

  /**
   * Two passes are needed: the interpolator's span depends on the number of non-rest notes, which
   * must be known before any velocity is written.
   */
  private void operate_impl()
  {
    // Count the notes that are not rests.
    int numNotes = 0;
    for (Enumeration e = selectionBuffer.elements(); e.hasMoreElements();) {
      Note note = (Note) e.nextElement();
      // Rests are skipped.
      if (!note.isRest())
      {
        numNotes++;
      }
    }
    // Maps index 0 to startAmp and index numNotes to endAmp. Indices only reach numNotes - 1, so
    // with 4 notes from 0.1 to 0.7 the velocities are 0.1, 0.25, 0.4, 0.55.
    LinearInterpolator interpolator =
            new LinearInterpolator(0.0, getStartAmp(), numNotes, getEndAmp());

    // Set amp to Interpolated value and write to score.
    numNotes = 0;
    for (Enumeration e = selectionBuffer.elements(); e.hasMoreElements();) {
      Note note = (Note) e.nextElement();
      // Rests are skipped.
      if (!note.isRest())
      {
        double amp = interpolator.interp(numNotes);
        note.setVelData(amp);
        numNotes++;
      }
    }
  }
  
  /** Returns ending amplitude of crescendo. */
  public double getEndAmp()
  {
    return endAmp;
  }

  /** Returns starting amplitude of crescendo. */
  public double getStartAmp()
  {
    return startAmp;
  }

  /** Set ending amplitude of crescendo, range 0-1. */
  public void setEndAmp(double d)
  {
    endAmp = d;
  }

  /** Set starting amplitude of crescendo, range 0-1. */
  public void setStartAmp(double d)
  {
    startAmp = d;
  }

  /* (non-Javadoc)
   * @see com.softsynth.jmsl.util.BooleanListener#booleanSelected(java.lang.Object, boolean)
   */
  public void booleanSelected(Object object, boolean flag)
  {
    if (flag == true) {
      operate_impl();
    }
  }
}
