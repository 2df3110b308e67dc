/*
 * Checks that each 8va or 8vb run on a staff grows by exactly one following note, including across
 * a barline.
 */
package com.lorsarex.jmsl.plugins;

import static org.junit.Assert.assertEquals;

import com.softsynth.jmsl.score.Note;
import com.softsynth.jmsl.score.Score;

import org.junit.Test;

public class ExtendOttavaRunsByOneNoteTest
{
  @Test
  public void growsEach8vaAnd8vbRunByExactlyOneNote()
  {
    Score score = new Score(2, 800, 600);
    Note[] notes = new Note[8];
    for (int i = 0; i < notes.length; i++)
    {
      // Notes 0 and 1 fall in measure 1, notes 2 to 7 in measure 2.
      if (i == 2)
        score.addMeasure();
      score.setCurrentStaffNumber(i % 2);
      notes[i] = score.addNote(1.0, 60 + i, 0.5, 1.0);
    }
    notes[0].set8va(true);
    notes[1].set8vb(true);
    notes[3].set8vb(true);
    new ExtendOttavaRunsByOneNote().operate(score);
    // Staff 1 holds notes 0, 2, 4, 6 and staff 2 notes 1, 3, 5, 7; the 8va run crosses a barline.
    boolean[] is8va = {true, false, true, false, false, false, false, false};
    // The 8vb run of notes 1 and 3 gains only note 5, and note 7 stays plain, so a run of two
    // grows by one note, not by its own length.
    boolean[] is8vb = {false, true, false, true, false, true, false, false};
    for (int i = 0; i < notes.length; i++)
    {
      assertEquals("8va of note " + i, is8va[i], notes[i].is8va());
      assertEquals("8vb of note " + i, is8vb[i], notes[i].is8vb());
    }
  }
}
