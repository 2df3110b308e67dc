// Stand-in for the host's class NotePropertiesTransform: a plug-in that works on the selection.
package com.softsynth.jmsl.score;

public abstract class NotePropertiesTransform
{
  private String name;

  public void setName(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  /** The host calls this with the score and its selection. */
  public abstract void operate(Score score, SelectionBuffer selectionBuffer);
}
