// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

public class MWCtfDirectorySource implements MWCtfSource {
    private final File folder;

    public MWCtfDirectorySource(String path) {
        folder = new File(path);
    }

    public File folder(String name) {
        return folder;
    }
}
