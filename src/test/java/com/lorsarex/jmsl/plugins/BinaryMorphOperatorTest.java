/*
 * Checks that the morph of the selected notes of staff 1 (shape A) and staff 2 (shape B) is
 * written as a new last measure.
 */
package com.lorsarex.jmsl.plugins;

import static org.junit.Assert.assertEquals;

import com.softsynth.jmsl.score.Score;
import com.softsynth.jmsl.score.Track;

import org.junit.Test;

public class BinaryMorphOperatorTest
{
  @Test
  public void writesTheMorphOfTheShorterShapeAsANewMeasure()
  {
    Score score = new Score(2, 800, 600);
    score.addNote(1.0, 60, 0.4, 1.0).setSelected(true);
    score.addNote(1.0, 62, 0.4, 1.0).setSelected(true);
    // Left unselected, so shape A holds two elements.
    score.addNote(1.0, 72, 0.4, 1.0);
    score.setCurrentStaffNumber(1);
    score.addNote(2.0, 64, 0.8, 2.0).setSelected(true);
    BinaryMorphOperator operator = new BinaryMorphOperator();
    operator.operate(score);
    operator.setMorphIndex(0.25);
    // Confirming writes the result; transcribeMusicShape appends the measure checked below.
    operator.booleanSelected(null, true);
    assertEquals("MusicShape A: 2 elements, MusicShape B: 1 elements", operator.getResultString());
    assertEquals(2, score.size());
    Track track = score.getMeasure(1).getStaff(0).getTrack(0);
    assertEquals(1, track.size());
    // Each value is 0.25 × A + 0.75 × B of the first elements, e.g. pitch 0.25 × 60 + 0.75 × 64 =
    // 63, velocity 0.1 + 0.6 = 0.7; one element only, as B has one.
    double[] expected = {1.75, 63, 0.7, 1.75};
    for (int d = 0; d < 4; d++)
      assertEquals(expected[d], track.getNote(0).getData()[d], 1e-9);
  }
}
