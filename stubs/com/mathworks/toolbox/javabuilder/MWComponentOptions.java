// Stand-in for the MATLAB Runtime's Java API: it runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

/**
 * The options a component's runtime is created with: where its CTF archive
 * is read from and where it is extracted to.
 */
public class MWComponentOptions
{
    /**
     * The folder the archive is extracted into.
     */
    private final MWCtfExtractLocation fExtractLocation;

    /**
     * Where the archive is read from, or null for the component's default.
     */
    private MWCtfSource fCtfSource;

    /**
     * Creates the options.
     *
     * @param extractLocation The folder the archive is extracted into.
     * @param ctfSource Where the archive is read from, or null.
     */
    public MWComponentOptions(MWCtfExtractLocation extractLocation, MWCtfSource ctfSource)
    {
        fExtractLocation = extractLocation;
        fCtfSource = ctfSource;
    }

    /**
     * Creates a copy of the given options.
     *
     * @param options The options to copy.
     */
    public MWComponentOptions(MWComponentOptions options)
    {
        this(options.fExtractLocation, options.fCtfSource);
    }

    /**
     * Returns where the archive is read from.
     *
     * @return The source, or null when none is named.
     */
    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    /**
     * Sets where the archive is read from.
     *
     * @param ctfSource The source.
     */
    public void setCtfSource(MWCtfSource ctfSource)
    {
        fCtfSource = ctfSource;
    }

    /**
     * Returns the folder the archive is extracted into.
     *
     * @return The extract location.
     */
    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }
}
