// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

public interface MWCtfSource {
    File folder(String name);
}
