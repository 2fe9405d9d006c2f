import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Properties;
import java.util.PropertyResourceBundle;
import java.util.TreeMap;

import se.datadosen.jalbum.AlbumBean;
import se.datadosen.util.SmartResourceBundle;

/**
 * Example host: plays the album generator's part for one picture, printing each metadata key and
 * value as the skin shows them.
 * Usage: MetaExample <skin directory> <language code> <picture-metadata.properties>
 */
public class MetaExample {

	public static void main(String[] args) throws IOException {
		File skinDirectory = new File(args[0]);
		SmartResourceBundle texts = new SmartResourceBundle(new PropertyResourceBundle(new FileInputStream(new File(skinDirectory, "texts_" + args[1] + ".properties"))));
		Properties picture = new Properties();
		picture.load(new FileInputStream(args[2]));

		PhotographicMetaInformation info = new PhotographicMetaInformation(new AlbumBean(skinDirectory));
		info.meta.putAll(picture);
		for (Iterator keys = new TreeMap(picture).keySet().iterator(); keys.hasNext(); ) {
			String key = (String)keys.next();
			System.out.println(info.transformMetadataKey(texts, key) + ": " + info.transformMetadataValue(key, picture.get(key)));
		}
	}
}
