// Stand-in for the host's class Staff: a Vector of Tracks; the stand-in makes one.
package com.softsynth.jmsl.score;

import java.util.Vector;

public class Staff extends Vector
{
  Measure measure;
  private int staffIndex;

  Staff(Measure measure, int staffIndex)
  {
    this.measure = measure;
    this.staffIndex = staffIndex;
    addElement(new Track(this));
  }

  public Track getTrack(int index)
  {
    return (Track) elementAt(index);
  }

  public int getStaffIndex()
  {
    return staffIndex;
  }
}
