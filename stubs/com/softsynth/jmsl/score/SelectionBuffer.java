// Stand-in for the host's class SelectionBuffer: the selected Notes, in the order they were
// selected.
package com.softsynth.jmsl.score;

import java.util.Vector;

public class SelectionBuffer extends Vector
{
}
