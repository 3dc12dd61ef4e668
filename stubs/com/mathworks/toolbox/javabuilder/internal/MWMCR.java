// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder.internal;

import com.google.gson.Gson;
import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class MWMCR implements Disposable {
    private final File folder;
    private boolean disposed;

    private MWMCR(File folder) {
        this.folder = folder;
    }

    public static MWMCR newInstance(MWComponentOptions options, Class<?> owner, String name, String id, int[] version)
            throws MWException {
        return new MWMCR(options.getCtfSource().folder(name));
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
        return Arrays.asList(rhs);
    }

    public void invoke(List<Object> lhs, List<?> rhs, MWFunctionSignature signature) throws MWException {
        String output = run(signature, lhs.size(), rhs);
        // Only the last output line is parsed, as a JSON array of outputs; lhs must already hold
        // nargout slots.
        Collections.copy(lhs, new Gson().fromJson(output.substring(output.lastIndexOf('\n') + 1), List.class));
    }

    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        run(signature, 0, Arrays.asList(args));
    }

    private String run(MWFunctionSignature signature, int nargout, List<?> rhs) throws MWException {
        if (disposed) {
            throw new MWException("Disposed");
        }
        String args = rhs.stream().map(arg -> arg instanceof String ? quote((String) arg) : String.valueOf(arg))
                .collect(Collectors.joining(", "));
        String script = "warning off; pkg load statistics; addpath(" + quote(folder.getAbsolutePath())
                + "); o = cell(1, " + nargout + "); [o{:}] = " + signature.name + "(" + args
                + "); disp(jsonencode(o));";
        try {
            // Unlike the in-process MATLAB Runtime, each call starts a separate octave-cli
            // process, and its merged output becomes the error message on failure.
            Process octave = new ProcessBuilder("octave-cli", "-qH", "--eval", script).redirectErrorStream(true).start();
            String output = new String(octave.getInputStream().readAllBytes()).trim();
            if (octave.waitFor() != 0) {
                throw new MWException(output);
            }
            return output;
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
    }

    private static String quote(String text) {
        return "'" + text.replace("'", "''") + "'";
    }

    public void dispose() {
        disposed = true;
    }
}
