/*
 * Adds an interval twelve pitch units below each selected note, doubling it an octave down, so
 * pitch 60 gains 48. Rests and notes that are themselves intervals are passed over, so an added
 * interval is never doubled again.
 */
package com.lorsarex.jmsl.plugins;

import com.softsynth.jmsl.JMSLPlugin;
import com.softsynth.jmsl.score.Note;
import com.softsynth.jmsl.score.NotePropertiesTransform;
import com.softsynth.jmsl.score.Score;
import com.softsynth.jmsl.score.SelectionBuffer;

import java.util.Enumeration;

public class DoubleBelowTransform extends NotePropertiesTransform implements JMSLPlugin
{
    public static final String copyright = "copyright (C) 2003 Jordan Vale, all rights reserved";

    public DoubleBelowTransform()
    {
        setName("DoubleBelowTransform");
    }

    public void operate(Score score, SelectionBuffer selectionBuffer)
    {
      System.out.println("DoubleBelowTransform by Jordan Vale, (c) 2006 Jordan Vale, all rights reserved");
        for (Enumeration e = selectionBuffer.elements(); e.hasMoreElements();) {
            Note note = (Note) e.nextElement();
            System.out.println("Note is selected? " + note.getSelected());
            if (!note.isRest() && !note.isInterval()) {
                double pitch = note.getPitchData();
                Note interval = note.addInterval(pitch - 12);
                // A null return means no interval was added, and the note is left as is. Otherwise
                // the new interval is left unselected.
                if (interval != null) {
                    interval.setSelected(false);
                }
            }
        }
    }
}
