/*
 * Stand-in for AgentWeb (com.just.agentweb; not served here): the app names its types only.
 */
package com.just.agentweb;

public class AgentWeb {
    public static class PreAgentWeb {
    }
}
