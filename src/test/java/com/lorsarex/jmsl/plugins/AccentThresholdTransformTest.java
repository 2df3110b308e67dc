/*
 * Checks a selection transform whose change waits for the editor's answer: confirmed, it sets mark
 * 1 on selected notes at or above velocity 0.6, sets mark 0 below it and leaves rests alone;
 * cancelled, it changes nothing.
 */
package com.lorsarex.jmsl.plugins;

import static org.junit.Assert.assertEquals;

import com.softsynth.jmsl.score.Note;
import com.softsynth.jmsl.score.Score;

import org.junit.Test;

public class AccentThresholdTransformTest
{
  @Test
  public void accentsNotesAtOrAboveTheThresholdAndLeavesRests()
  {
    Score score = new Score(2, 800, 600);
    Note quiet = score.addNote(1.0, 60, 0.59, 1.0);
    Note atThreshold = score.addNote(1.0, 62, 0.6, 1.0);
    Note rest = score.addNote(1.0, 0, 0.9, 1.0);
    // The quiet note starts with mark 1 so the test shows that mark being cleared, and the rest
    // starts with mark 5 so it shows the rest untouched.
    quiet.setMark(1);
    rest.setMark(5);
    quiet.setSelected(true);
    atThreshold.setSelected(true);
    rest.setSelected(true);
    AccentThresholdTransform transform = new AccentThresholdTransform();
    transform.operate(score, score.getSelectionBuffer());
    // Calls booleanSelected itself, as the editor's OK would; null is the source and true means
    // confirmed.
    transform.booleanSelected(null, true);
    assertEquals(0, quiet.getMark());
    assertEquals(1, atThreshold.getMark());
    assertEquals(5, rest.getMark());
  }

  @Test
  public void cancelChangesNothing()
  {
    Score score = new Score(2, 800, 600);
    Note loud = score.addNote(1.0, 60, 0.9, 1.0);
    loud.setSelected(true);
    AccentThresholdTransform transform = new AccentThresholdTransform();
    transform.operate(score, score.getSelectionBuffer());
    // False is what the editor's Cancel passes.
    transform.booleanSelected(null, false);
    assertEquals(0, loud.getMark());
  }
}
