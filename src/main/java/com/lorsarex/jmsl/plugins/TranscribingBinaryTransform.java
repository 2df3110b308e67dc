package com.lorsarex.jmsl.plugins;

import com.softsynth.jmsl.MusicShape;
import com.softsynth.jmsl.score.Note;
import com.softsynth.jmsl.score.Score;
import com.softsynth.jmsl.score.ScoreOperator;
import com.softsynth.jmsl.score.Track;

import java.util.Objects;

/**
 * Hands the selected notes of staff 1 and of staff 2 to binaryMusicShapeOperation as MusicShapes
 * A and B, and writes a resulting MusicShape back into the score.
 */
public abstract class TranscribingBinaryTransform implements ScoreOperator
{
  private Score score;
  private MusicShape musicShapeA;
  private MusicShape musicShapeB;

  public String getName()
  {
    return getClass().getSimpleName();
  }

  public void operate(Score score)
  {
    // Kept before the operation runs, so subclasses can reach it through getScore.
    this.score = score;
    // Index 0 is staff 1 and index 1 is staff 2, so the score needs at least two staffs.
    musicShapeA = selectedMusicShape(score, 0);
    musicShapeB = selectedMusicShape(score, 1);
    binaryMusicShapeOperation(musicShapeA, musicShapeB);
  }

  /**
   * The selected notes of one staff in score order, one element a note. Intervals stand in no
   * track, so they are left out.
   */
  private MusicShape selectedMusicShape(Score score, int staffIndex)
  {
    // Built from the first selected note, so the shape takes that note's dimension names.
    MusicShape shape = null;
    for (int m = 0; m < score.size(); m++)
    {
      Track track = score.getMeasure(m).getStaff(staffIndex).getTrack(0);
      for (int n = 0; n < track.size(); n++)
      {
        Note note = track.getNote(n);
        if (note.getSelected())
        {
          if (shape == null)
            shape = new MusicShape(note.getDimensionNameSpace());
          shape.add(note.getPerformanceDataCopy());
        }
      }
    }
    // An empty selection still gives an empty shape of dimension 4, never null.
    return (shape == null) ? new MusicShape(4) : shape;
  }

  protected abstract void binaryMusicShapeOperation(MusicShape a, MusicShape b);

  public Score getScore()
  {
    return score;
  }

  /** Same dimension, and the same name for each dimension. */
  protected boolean compatibleDimensionNameSpaces(MusicShape a, MusicShape b)
  {
    if (a.dimension() != b.dimension())
      return false;
    for (int d = 0; d < a.dimension(); d++)
    {
      // Objects.equals lets two null names match.
      if (!Objects.equals(a.getDimensionName(d), b.getDimensionName(d)))
        return false;
    }
    return true;
  }

  /** Writes each element, as duration, pitch, velocity and hold, into a new last measure on staff 1. */
  protected void transcribeMusicShape(Score score, MusicShape shape)
  {
    // Each call appends a measure, so the result lands after all existing music.
    score.addMeasure();
    score.setCurrentStaffNumber(0);
    // Reads dimensions 0 to 3, so the shape needs at least four.
    for (int i = 0; i < shape.size(); i++)
      score.addNote(shape.get(i, 0), shape.get(i, 1), shape.get(i, 2), shape.get(i, 3));
  }

  /**
   * operate must run first, because both shapes are read here.
   */
  public String getResultString()
  {
    return "MusicShape A: " + musicShapeA.size() + " elements, MusicShape B: " + musicShapeB.size()
        + " elements";
  }
}
