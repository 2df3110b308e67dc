/*
 * Checks that a selected note gains an interval an octave below, while a selected interval and a
 * selected rest gain none.
 */
package com.lorsarex.jmsl.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.softsynth.jmsl.score.Note;
import com.softsynth.jmsl.score.Score;

import org.junit.Test;

public class DoubleBelowTransformTest
{
  @Test
  public void doublesNotesAnOctaveBelowButNotRestsOrIntervals()
  {
    Score score = new Score(2, 800, 600);
    Note note = score.addNote(1.0, 60, 0.5, 1.0);
    Note rest = score.addNote(1.0, 0, 0.5, 1.0);
    note.setSelected(true);
    // addInterval returns an unselected interval; selecting it puts it in the selection buffer,
    // which then holds note, third and rest.
    Note third = note.addInterval(64);
    third.setSelected(true);
    rest.setSelected(true);
    new DoubleBelowTransform().operate(score, score.getSelectionBuffer());
    // The chord now holds the third and the new octave, 60 − 12 = 48.
    assertEquals(2, note.getIntervals().size());
    Note octave = (Note) note.getIntervals().elementAt(1);
    assertEquals(48, octave.getPitchData(), 0);
    assertFalse(octave.getSelected());
    // Still three: the added octave is not selected.
    assertEquals(3, score.getSelectionBuffer().size());
    // Neither the third nor the rest became a chord of its own.
    assertFalse(third.isChord());
    assertFalse(rest.isChord());
    assertTrue(octave.isInterval());
  }
}
