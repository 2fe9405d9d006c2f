import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The metadata helper's jobs, through the example that plays the host's part, in German.
 */
public class MetaExampleTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Runs the example on a picture with the metadata, and checks that it prints the line.
	 */
	private void assertPrints(String line, String metadata) throws IOException {
		File picture = temp.newFile();
		Files.write(picture.toPath(), metadata.getBytes("ISO-8859-1"));
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			MetaExample.main(new String[] {"skin", "de", picture.getPath()});
		} finally {
			System.setOut(out);
		}
		List lines = Arrays.asList(printed.toString().split(System.lineSeparator()));
		assertTrue(lines + " lacks " + line, lines.contains(line));
	}

	@Test
	public void flashCodesGiveTheirText() throws IOException {
		assertPrints("Blitz: Flash fired, auto mode, return light detected", "Flash=31");
		assertPrints("Blitz: Unknown flash mode", "Flash=3");
	}

	@Test
	public void canonSubjectDistanceGivesMetres() throws IOException {
		//The key is translated after its category marker is stripped:
		assertPrints("Entfernung: 2.5m", "Canon\\ Makernote.Subject\\ Distance=250");
		assertPrints("Entfernung: Infinity", "Canon\\ Makernote.Subject\\ Distance=6553");
	}

	@Test
	public void focalLengthOfAListedCameraGivesItsEquivalent() throws IOException {
		assertPrints("Brennweite: 7.2 (35mm equivalent: 35mm)", "Make=Canon\nModel=Canon PowerShot G5\nFocal\\ Length=7.2");
		//The make is put before a model that lacks it:
		assertPrints("Brennweite: 50 (35mm equivalent: 75mm)", "Make=NIKON CORPORATION\nModel=NIKON D70\nFocal\\ Length=50");
	}

	@Test
	public void focalLengthOfAnUnlistedCameraGivesItsEquivalentFromTheCcdSize() throws IOException {
		//Landscape: 2000 pixels of 1/10000 inch make 5.08mm across:
		assertPrints("Brennweite: 7.2 (35mm equivalent: 50mm)", "Model=Unlisted\nFocal\\ Length=7.2\nExif\\ Image\\ Width=2000 pixels\nExif\\ Image\\ Height=1500 pixels\nFocal\\ Plane\\ X\\ Resolution=1/10000 inches");
		//Portrait: 1000 pixels of 1/200 mm make 5mm high:
		assertPrints("Brennweite: 5 (35mm equivalent: 35mm)", "Focal\\ Length=5\nExif\\ Image\\ Width=750\nExif\\ Image\\ Height=1000\nFocal\\ Plane\\ Y\\ Resolution=1/200 mm");
		//A second fraction before the units:
		assertPrints("Brennweite: 5 (35mm equivalent: 35mm)", "Focal\\ Length=5\nExif\\ Image\\ Width=750\nExif\\ Image\\ Height=1000\nFocal\\ Plane\\ Y\\ Resolution=1/200 1/200 mm");
	}

	@Test
	public void focalLengthWithoutCameraOrCcdSizeStaysAsItIs() throws IOException {
		assertPrints("Brennweite: 7.2", "Make=Unlisted\nFocal\\ Length=7.2");
	}

	@Test
	public void emptyValueGivesEmptyText() throws IOException {
		assertPrints("Kamerahersteller: ", "Make=");
	}

	@Test
	public void keysAreTranslatedAsTheyAreOrStripped() throws IOException {
		assertPrints("Kameramodell: PowerShot", "Model=PowerShot");
		//No translation: the stripped key stays:
		assertPrints("Caption: Harbour", "Iptc.Caption=Harbour");
	}
}
