// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder.internal;

public class MWFunctionSignature {
    final String name;

    public MWFunctionSignature(int nargout, boolean varargout, String name, int nargin, boolean varargin) {
        this.name = name;
    }
}
