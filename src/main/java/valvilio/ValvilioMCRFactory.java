package valvilio;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Class to manage the creation of MCR instances using the class
 * ValviLio.
 */
public class ValvilioMCRFactory
{   
    //  Name of the application
    private static final String sComponentName = "valvilio";
    
    //  The component ID is a string that uniquely identifies a particular Deployment Package
    private static final String sComponentId = "csvfitdist_0DCA6743A11D6EF0F889E7008236C3B1";
    
    //  Component Options contain an extraction location for the Deployment Package
    //  and a CTF Source location loaded through this factory class.
    private static final MWComponentOptions sDefaultComponentOptions = new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(ValvilioMCRFactory.class));
    
    /**
     * Constructor. This class should never be instantiated.
     */
    private ValvilioMCRFactory() {
        // Never called.
    }
    
    /**
     * Constructs a new instance of the MCR associated with this factory.
     *
     * @param options   Component options for specifying extraction paths and CTF locations
     * @return The MCR instance of the component
     * @throws MWException An error has occurred during the function call.
     */
    public static MWMCR newInstance(MWComponentOptions options) throws MWException {
        // If the options have no CTF source, use the one embedded with the factory class
        if (null == options.getCtfSource()) {
            // Works on a copy so the caller's options object keeps its null CTF source.
            options = new MWComponentOptions(options);
            // Falls back to the archive found through this factory class's class loader.
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }

        return MWMCR.newInstance(options, ValvilioMCRFactory.class, sComponentName, 
                                  sComponentId, new int[]{8,3,0});
    }
    
    /**
     * Constructs a new instance of the MCR associated with this factory.
     *
     * @return The MCR instance of the component
     * @throws MWException An error has occurred during the function call.
     */
    public static MWMCR newInstance() throws MWException {
        // The default options always carry a CTF source, so the fallback in the method above never
        // applies here. The archive is extracted to the cache location.
        return newInstance(sDefaultComponentOptions);
    }
}
