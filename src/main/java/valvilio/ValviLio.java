/*
 * Wraps a MATLAB runtime instance from ValvilioMCRFactory and exposes the compiled valvilio
 * function to Java. Each constructor gets a runtime from the factory, using default options, a
 * directory path or caller-supplied options, and records the new wrapper in a shared static set.
 * dispose and disposeAllInstances release wrappers and drop them from that set, and access to the
 * set is synchronized on the class. The three valvilio overloads all forward to the runtime's
 * invoke with one shared function signature.
 */
package valvilio;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ValviLio extends MWComponentInstance<ValviLio> {
    /**
     * Holds every live wrapper so disposeAllInstances can release them, guarded by the class lock.
     */
    private static final Set<Disposable> sInstances = new HashSet<>();
    private static final MWFunctionSignature sValvilioSignature = new MWFunctionSignature(1, false, "valvilio", 5, false);

    private ValviLio(MWMCR mwmcr) throws MWException {
        super(mwmcr);
        synchronized(ValviLio.class) {
            sInstances.add(this);
        }
    }

    public ValviLio() throws MWException {
        this(ValvilioMCRFactory.newInstance());
    }

    private static MWComponentOptions getPathToComponentOptions(String path) {
        // One path serves as both the extraction location and the CTF directory source.
        return new MWComponentOptions(new MWCtfExtractLocation(path), new MWCtfDirectorySource(path));
    }

    public ValviLio(String path) throws MWException {
        this(ValvilioMCRFactory.newInstance(getPathToComponentOptions(path)));
    }

    public ValviLio(MWComponentOptions componentOptions) throws MWException {
        this(ValvilioMCRFactory.newInstance(componentOptions));
    }

    @Override
    public void dispose() {
        try {
            super.dispose();
        } finally {
            synchronized(ValviLio.class) {
                sInstances.remove(this);
            }
        }

    }

    public static void main(String[] args) {
        try {
            MWMCR mcr = ValvilioMCRFactory.newInstance();
            // Runs the function as a standalone program with the command-line arguments, then
            // releases the runtime, and any failure is only printed.
            mcr.runMain(sValvilioSignature, args);
            mcr.dispose();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void disposeAllInstances() {
        synchronized(ValviLio.class) {
            // Iterates over a copy because each dispose removes its instance from sInstances,
            // which would otherwise break the iteration.
            for (Disposable instance : new HashSet<>(sInstances)) {
                instance.dispose();
            }

            sInstances.clear();
        }
    }

    public void valvilio(List lhs, List rhs) throws MWException {
        this.fMCR.invoke(lhs, rhs, sValvilioSignature);
    }

    public void valvilio(Object[] lhs, Object[] rhs) throws MWException {
        this.fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sValvilioSignature);
    }

    public Object[] valvilio(int nargout, Object... rhs) throws MWException {
        // Preallocates nargout output slots, so nargout 2 gives a two-element array that invoke
        // fills through the Arrays.asList view, which writes through to the array.
        Object[] lhs = new Object[nargout];
        this.fMCR.invoke(Arrays.asList(lhs), MWMCR.getRhsCompat(rhs, sValvilioSignature), sValvilioSignature);
        return lhs;
    }
}
