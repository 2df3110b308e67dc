// Stand-in for the host's class BeanEditor: a dialog that edits the double properties of a bean
// (a public getX() returning double with a public setX(double)) by reflection.
package com.softsynth.jmsl.util;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

public class BeanEditor extends Dialog
{
  private Vector setters = new Vector();
  private Vector fields = new Vector();

  public BeanEditor(Frame owner, String title, final Object bean, boolean modal,
      final BooleanListener listener)
      throws ClassNotFoundException, IllegalAccessException, InvocationTargetException
  {
    super(owner, (title == null) ? bean.getClass().getName() : title, modal);
    setLayout(new GridLayout(0, 2));
    Method[] methods = bean.getClass().getMethods();
    for (int i = 0; i < methods.length; i++)
    {
      Method getter = methods[i];
      if (!getter.getName().startsWith("get") || getter.getReturnType() != double.class
          || getter.getParameterTypes().length != 0)
        continue;
      try
      {
        setters.addElement(bean.getClass().getMethod("s" + getter.getName().substring(1), double.class));
      } catch (NoSuchMethodException e) {
        continue;
      }
      TextField field = new TextField("" + getter.invoke(bean));
      fields.addElement(field);
      add(new Label(getter.getName().substring(3)));
      add(field);
    }
    Button ok = new Button("OK");
    ok.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Every field is read before any property is set, so a field that is not a number sets
        // nothing and keeps the dialog open.
        Double[] values = new Double[fields.size()];
        try
        {
          for (int i = 0; i < values.length; i++)
            values[i] = Double.valueOf(((TextField) fields.elementAt(i)).getText());
          for (int i = 0; i < values.length; i++)
            ((Method) setters.elementAt(i)).invoke(bean, values[i]);
        } catch (NumberFormatException ex) {
          return;
        } catch (ReflectiveOperationException ex) {
          throw new IllegalStateException(ex);
        }
        close(listener, bean, true);
      }
    });
    Button cancel = new Button("Cancel");
    cancel.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        close(listener, bean, false);
      }
    });
    add(ok);
    add(cancel);
    pack();
  }

  /** The listener runs before the dialog goes, so whoever waits for the dialog sees its work. */
  private void close(BooleanListener listener, Object bean, boolean flag)
  {
    listener.booleanSelected(bean, flag);
    dispose();
  }
}
