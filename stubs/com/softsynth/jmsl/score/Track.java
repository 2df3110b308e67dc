// Stand-in for the host's class Track: a Vector of Notes.
package com.softsynth.jmsl.score;

import java.util.Vector;

public class Track extends Vector
{
  private Staff staff;

  Track(Staff staff)
  {
    this.staff = staff;
  }

  public Note getNote(int index)
  {
    return (Note) elementAt(index);
  }

  public Staff getStaff()
  {
    return staff;
  }
}
