/*
 * Checks that a crescendo over the selection raises velocity from note to note and passes over
 * rests.
 */
package com.lorsarex.jmsl.plugins;

import static org.junit.Assert.assertEquals;

import com.softsynth.jmsl.score.Score;

import org.junit.Test;

public class AmplitudeCrescendoTest
{
  @Test
  public void crescendoSkipsRests()
  {
    Score score = new Score(2, 800, 600);
    // Pitch 0 is a rest in the stub Note, so index 2 is a rest among four notes.
    double[] pitches = {60, 62, 0, 64, 65};
    for (int i = 0; i < pitches.length; i++)
      score.addNote(1.0, pitches[i], 0.3, 1.0).setSelected(true);
    AmplitudeCrescendo transform = new AmplitudeCrescendo();
    transform.operate(score, score.getSelectionBuffer());
    transform.booleanSelected(null, true);
    // The four notes step by 0.15 from 0.1 to 0.55, while the rest keeps its 0.3, so the rest
    // takes no step of the ramp.
    double[] expected = {0.1, 0.25, 0.3, 0.4, 0.55};
    for (int i = 0; i < expected.length; i++)
      assertEquals(expected[i], score.getMeasure(0).getStaff(0).getTrack(0).getNote(i).getVelData(), 1e-9);
  }
}
