// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

public class MWComponentOptions {
    private MWCtfSource ctfSource;

    public MWComponentOptions(Object... options) {
        // Keeps only the CTF source; extract-location options are ignored.
        for (Object option : options) {
            if (option instanceof MWCtfSource) {
                ctfSource = (MWCtfSource) option;
            }
        }
    }

    public MWComponentOptions(MWComponentOptions options) {
        ctfSource = options.ctfSource;
    }

    public MWCtfSource getCtfSource() {
        return ctfSource;
    }

    public void setCtfSource(MWCtfSource source) {
        ctfSource = source;
    }
}
