// Stand-in for the host's interface JMSLPlugin: marks a class the host may load as a plug-in.
package com.softsynth.jmsl;

public interface JMSLPlugin
{
}
