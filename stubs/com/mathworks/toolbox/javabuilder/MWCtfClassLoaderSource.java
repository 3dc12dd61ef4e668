// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

public class MWCtfClassLoaderSource implements MWCtfSource {
    private final Class<?> owner;

    public MWCtfClassLoaderSource(Class<?> owner) {
        this.owner = owner;
    }

    public File folder(String name) {
        // Locates name.m, not a CTF archive.
        return new File(owner.getResource(name + ".m").getPath()).getParentFile();
    }
}
