/*
 * Holds one auto start help entry read by Gson: a name plus a list of steps, each with a title and
 * a list of picture strings. The fields carry @Expose so a Gson instance set to use only exposed
 * fields still reads them.
 */
package com.vallevo.livestreaming.ui.autostarthelp;

import com.google.gson.annotations.Expose;

import java.util.List;

public class AutoStartHelpConfig {

    @Expose
    private String name;

    @Expose
    private List<AutoStartHelpStep> steps;

    public String getName() {
        return name;
    }

    public List<AutoStartHelpStep> getSteps() {
        return steps;
    }

    public static class AutoStartHelpStep {
        @Expose
        private List<String> pics;

        @Expose
        private String title;

        public String getTitle() {
            return title;
        }

        public List<String> getPics() {
            return pics;
        }
    }
}
