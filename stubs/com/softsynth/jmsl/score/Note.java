// Stand-in for the host's class Note. Its data is {duration, pitch, velocity, hold}; pitch 0 is a
// rest. A chord is a Note with interval Notes, which stand in no Track of their own.
package com.softsynth.jmsl.score;

import com.softsynth.jmsl.DimensionNameSpace;

import java.util.Vector;

public class Note
{
  private static final String[] DIMENSION_NAMES = {"duration", "pitch", "velocity", "hold"};
  /** The diatonic step of each pitch class from C; a sharp takes its natural's step. */
  private static final int[] STEPS = {0, 0, 1, 1, 2, 3, 3, 4, 4, 5, 5, 6};

  private Track track;
  private double[] data;
  private Note chord;
  private Vector intervals = new Vector();
  private boolean selected, tiedIn, ottavaAlta, ottavaBassa;
  private int mark;

  Note(Track track, double[] data)
  {
    this.track = track;
    this.data = data;
  }

  public double[] getData()
  {
    return data;
  }

  public double getDurationData()
  {
    return data[0];
  }

  public double getPitchData()
  {
    return data[1];
  }

  public double getVelData()
  {
    return data[2];
  }

  public void setVelData(double velocity)
  {
    data[2] = velocity;
  }

  public double[] getPerformanceDataCopy()
  {
    return data.clone();
  }

  public DimensionNameSpace getDimensionNameSpace()
  {
    return new DimensionNameSpace()
    {
      public int dimension()
      {
        return DIMENSION_NAMES.length;
      }

      public String getDimensionName(int dimension)
      {
        return DIMENSION_NAMES[dimension];
      }
    };
  }

  public boolean isRest()
  {
    return getPitchData() == 0;
  }

  /** The stand-in writes no tuplets. */
  public int getTuplet()
  {
    return 0;
  }

  public Score getScore()
  {
    return track.getStaff().measure.score;
  }

  public int getMeasureIndex()
  {
    return track.getStaff().measure.getMeasureIndex();
  }

  public int getStaffIndex()
  {
    return track.getStaff().getStaffIndex();
  }

  public boolean getSelected()
  {
    return selected;
  }

  /** Also adds the note to, or removes it from, the score's selection buffer. */
  public void setSelected(boolean flag)
  {
    if (flag && !selected)
      getScore().getSelectionBuffer().addElement(this);
    if (!flag)
      getScore().getSelectionBuffer().removeElement(this);
    selected = flag;
  }

  public int getMark()
  {
    return mark;
  }

  public void setMark(int mark)
  {
    this.mark = mark;
  }

  public boolean isInterval()
  {
    return chord != null;
  }

  public boolean isChord()
  {
    return !intervals.isEmpty();
  }

  public Vector getIntervals()
  {
    return intervals;
  }

  /** A new, unselected interval of this chord; null when the chord already holds that pitch. */
  public Note addInterval(double pitch)
  {
    if (pitch == getPitchData())
      return null;
    for (int i = 0; i < intervals.size(); i++)
      if (((Note) intervals.elementAt(i)).getPitchData() == pitch)
        return null;
    Note interval = new Note(track, new double[] {data[0], pitch, data[2], data[3]});
    interval.chord = this;
    intervals.addElement(interval);
    return interval;
  }

  public boolean getTiedIn()
  {
    return tiedIn;
  }

  public void setTiedIn(boolean flag)
  {
    tiedIn = flag;
  }

  public boolean is8va()
  {
    return ottavaAlta;
  }

  public void set8va(boolean flag)
  {
    ottavaAlta = flag;
  }

  public boolean is8vb()
  {
    return ottavaBassa;
  }

  public void set8vb(boolean flag)
  {
    ottavaBassa = flag;
  }

  /** The note before this one in track 0 of its staff, going back into earlier measures. */
  public Note prevNote()
  {
    for (int m = getMeasureIndex(); m >= 0; m--)
    {
      Track t = getScore().getMeasure(m).getStaff(getStaffIndex()).getTrack(0);
      int i = (m == getMeasureIndex()) ? t.indexOf(this) : t.size();
      if (i > 0)
        return t.getNote(i - 1);
    }
    return null;
  }

  public boolean get8vaIn()
  {
    return prevNote() != null && prevNote().is8va();
  }

  public boolean get8vbIn()
  {
    return prevNote() != null && prevNote().is8vb();
  }

  /**
   * The note's place on a treble staff, one step a line or space, larger downwards: the middle
   * line B4 (pitch 71) is 128. An 8va note is written an octave lower, an 8vb note higher.
   */
  public int getLevel()
  {
    int pitch = (int) getPitchData();
    int level = 128 - ((pitch / 12) * 7 + STEPS[pitch % 12] - 41);
    if (is8va())
      level += 7;
    if (is8vb())
      level -= 7;
    return level;
  }
}
