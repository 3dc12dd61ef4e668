/*
 * Drives ValviLio end to end on small CSV files, using a fresh temporary folder for each test. The
 * tests check the returned per-column results or the row count of the generated RVd.csv. They also
 * check error reporting and the disposal of all instances.
 */
package valvilio;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ValviLioTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * newFile throws if d.csv already exists, so each test calls this once; it returns the folder
     * path the component expects.
     */
    private String csv(String text) throws Exception {
        Files.writeString(tmp.newFile("d.csv").toPath(), text);
        return tmp.getRoot().getPath();
    }

    private int rvRows() throws Exception {
        return Files.readAllLines(tmp.getRoot().toPath().resolve("RVd.csv")).size();
    }

    @Test
    public void fitsEachColumnFromJava() throws Exception {
        String dir = csv("a,b\n1.5,-2\n2.5,1\n0.7,\n3.1,0.5\n");
        // Element 0 of the result array holds one map per column, and column b still gets 40
        // samples despite its blank cell.
        List<Map<?, ?>> out = (List) new ValviLio().valvilio(1, dir, "d.csv", 40, "AIC", "CONTINUOUS")[0];
        assertEquals(2, out.size());
        assertTrue(out.get(1).get("summary").toString().startsWith("Normal"));
        assertEquals(40, ((List) out.get(1).get("data")).size());
        assertEquals(40, rvRows());
    }

    @Test
    public void mainTakesTextArguments() throws Exception {
        // All arguments arrive as strings, the sample count included, and the type is given in
        // lower case.
        ValviLio.main(new String[]{csv("n,m,k\n1,,4\n0,2,1\n3,5,2\n"), "d.csv", "25", "NLogL", "discrete"});
        assertEquals(25, rvRows());
    }

    @Test
    public void reportsUnknownSortbyAndDisposesAll() throws Exception {
        String dir = csv("a\n1\n2\n");
        ValviLio folder = new ValviLio("src/main/resources/valvilio");
        assertTrue(assertThrows(MWException.class, () -> folder.valvilio(1, dir, "d.csv", 3, "XYZ", "x"))
                .getMessage().contains("XYZ"));
        ValviLio first = new ValviLio();
        ValviLio second = new ValviLio(new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE));
        // Disposal reaches both instances, so each later call must fail.
        ValviLio.disposeAllInstances();
        assertThrows(MWException.class, () -> first.valvilio(1, dir, "d.csv", 3, "AIC", "x"));
        assertThrows(MWException.class, () -> second.valvilio(1, dir, "d.csv", 3, "AIC", "x"));
    }
}
