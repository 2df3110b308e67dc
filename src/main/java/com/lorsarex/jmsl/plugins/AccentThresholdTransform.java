/*
 * Sets a mark on each non-rest note in a selection according to whether its velocity reaches a
 * threshold. operate only stores the score and selection and opens a property editor on this
 * object. When the editor reports a confirming choice through booleanSelected, operate_impl runs
 * over the stored selection with whatever threshold is then set.
 */
package com.lorsarex.jmsl.plugins;

import com.softsynth.jmsl.JMSLPlugin;
import com.softsynth.jmsl.score.Note;
import com.softsynth.jmsl.score.NotePropertiesTransform;
import com.softsynth.jmsl.score.Score;
import com.softsynth.jmsl.score.SelectionBuffer;
import com.softsynth.jmsl.util.BeanEditor;
import com.softsynth.jmsl.util.BooleanListener;

import java.awt.Frame;
import java.util.Enumeration;

/**
 * Accent notes that are above a certain threshold.
 */
public class AccentThresholdTransform extends NotePropertiesTransform
        implements BooleanListener, JMSLPlugin
{
  /**
   * Compared directly with velocity data, so it shares that value's 0-1 scale.
   */
  private double threshold; // 0-1
  private Score score;
  private SelectionBuffer selectionBuffer;
  
  public AccentThresholdTransform()
  {
    setName("AccentThresholdTransform");
    setThreshold(0.6);
  }

  public void operate(Score score, SelectionBuffer selectionBuffer)
  {
    System.out.println("AccentThresholdTransform by Jordan Vale, (c) 2007 Jordan Vale, all rights reserved");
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

  private void operate_impl()
  {
   for (Enumeration e = selectionBuffer.elements(); e.hasMoreElements();) {
      Note note = (Note) e.nextElement();
      // Rests are skipped.
      if (!note.isRest())
      {
        // The bound is inclusive. With the default 0.6, velocity 0.6 gives mark 1 and 0.59 gives
        // mark 0. Every non-rest note is overwritten either way, so earlier marks on it are not
        // kept.
        if (note.getVelData() >= getThreshold())
          note.setMark(1);
        else
          note.setMark(0);
      }
    }
  }
  
  /** Returns threshold in the range 0-1. */
  public double getThreshold()
  {
    return threshold;
  }

  /** Threshold in range 0-1. */
  public void setThreshold(double threshold)
  {
    this.threshold = threshold;
  }
  
  /* (non-Javadoc)
   * @see com.softsynth.jmsl.util.BooleanListener#booleanSelected(java.lang.Object, boolean)
   */
  public void booleanSelected(Object object, boolean flag)
  {
    // A false flag leaves the selection untouched.
    if (flag == true) {
      operate_impl();
    }
  }
}
