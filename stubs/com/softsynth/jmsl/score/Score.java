// Stand-in for the host's class Score: a Vector of Measures, each holding numStaffs Staffs.
package com.softsynth.jmsl.score;

import java.util.Vector;

public class Score extends Vector
{
  private int numStaffs;
  private int currentStaffNumber;
  private SelectionBuffer selectionBuffer = new SelectionBuffer();

  /** width and height size the host's view of the score; the stand-in has none. */
  public Score(int numStaffs, int width, int height)
  {
    this.numStaffs = numStaffs;
  }

  public Measure addMeasure()
  {
    return addMeasure(4, 4);
  }

  /** The stand-in keeps no time signature. */
  public Measure addMeasure(int numerator, int denominator)
  {
    Measure measure = new Measure(this, size(), numStaffs);
    addElement(measure);
    return measure;
  }

  public Measure getMeasure(int index)
  {
    return (Measure) elementAt(index);
  }

  public SelectionBuffer getSelectionBuffer()
  {
    return selectionBuffer;
  }

  /** 0-based. */
  public void setCurrentStaffNumber(int staffNumber)
  {
    currentStaffNumber = staffNumber;
  }

  /** Appends a Note to track 0 of the current staff in the last measure. */
  public Note addNote(double duration, double pitch, double velocity, double hold)
  {
    if (isEmpty())
      addMeasure();
    Track track = getMeasure(size() - 1).getStaff(currentStaffNumber).getTrack(0);
    Note note = new Note(track, new double[] {duration, pitch, velocity, hold});
    track.addElement(note);
    return note;
  }
}
