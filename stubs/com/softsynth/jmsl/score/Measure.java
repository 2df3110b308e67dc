// Stand-in for the host's class Measure: a Vector of Staffs with a tempo.
package com.softsynth.jmsl.score;

import java.util.Vector;

public class Measure extends Vector
{
  Score score;
  private int measureIndex;
  private Tempo tempo = new Tempo(60);

  Measure(Score score, int measureIndex, int numStaffs)
  {
    this.score = score;
    this.measureIndex = measureIndex;
    for (int s = 0; s < numStaffs; s++)
      addElement(new Staff(this, s));
  }

  public Staff getStaff(int index)
  {
    return (Staff) elementAt(index);
  }

  public int getMeasureIndex()
  {
    return measureIndex;
  }

  public Tempo getTempo()
  {
    return tempo;
  }

  public void setTempo(Tempo tempo)
  {
    this.tempo = tempo;
  }
}
