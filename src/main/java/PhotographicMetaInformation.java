/*
 * Turns photo metadata values and tag names into display text, working from the current image's
 * `meta` map and the skin directory inherited from the superclass. `transformMetadataValue`
 * rewrites a few tags: flash codes become sentences, a camera subject distance in centimetres
 * becomes metres, and a focal length gains a 35mm-equivalent figure. That figure comes from
 * `calculateFocus35mm`. It first looks the camera up in `cameras.properties`. Otherwise it
 * estimates the sensor size from the focal plane resolution and the image's pixel size.
 * `transformMetadataKey` looks tag names up in a resource bundle, retrying with the category
 * prefix removed.
 */
import java.util.MissingResourceException;
import java.util.StringTokenizer;

import se.datadosen.jalbum.AlbumBean;
import se.datadosen.util.SmartResourceBundle;

public class PhotographicMetaInformation extends Base {

	public PhotographicMetaInformation(AlbumBean engine) {
        super(engine);
    }

    //------------------------------------------------------------------------
	/*. | METADATA TRANSLATION ROUTINES                                      |
		--------------------------------------------------------------------- */
	
	protected String transformMetadataValue(String variableName, Object valueObj) {
		//Handle empty string:
		if (isEmptyString(valueObj)) return "";

		// Tag names match case-insensitively. The Flash value is read as a number, each known code
		// maps to a fixed sentence, and any other code gives "Unknown flash mode".
		if (variableName.equalsIgnoreCase("Flash")) {
			double flashCode = convertToDouble(valueObj);
			if (flashCode == 0.0) return "Flash did not fire";
			else if (flashCode == 1.0) return "Flash fired";
			else if (flashCode == 5.0) return "Strobe return light not detected";
			else if (flashCode == 7.0) return "Strobe return light detected";
			else if (flashCode == 9.0) return "Flash fired, compulsory flash mode";
			else if (flashCode == 13.0) return "Flash fired, compulsory flash mode, return light not detected";
			else if (flashCode == 15.0) return "Flash fired, compulsory flash mode, return light detected";
			else if (flashCode == 16.0) return "Flash did not fire, compulsory flash mode";
			else if (flashCode == 24.0) return "Flash did not fire, auto mode";
			else if (flashCode == 25.0) return "Flash fired, auto mode";
			else if (flashCode == 29.0) return "Flash fired, auto mode, return light not detected";
			else if (flashCode == 31.0) return "Flash fired, auto mode, return light detected";
			else if (flashCode == 32.0) return "No flash function";
			else if (flashCode == 65.0) return "Flash fired, red-eye reduction mode";
			else if (flashCode == 69.0) return "Flash fired, red-eye reduction mode, return light not detected";
			else if (flashCode == 71.0) return "Flash fired, red-eye reduction mode, return light detected";
			else if (flashCode == 73.0) return "Flash fired, compulsory flash mode, red-eye reduction mode";
			else if (flashCode == 77.0) return "Flash fired, compulsory flash mode, red-eye reduction mode, return light not detected";
			else if (flashCode == 79.0) return "Flash fired, compulsory flash mode, red-eye reduction mode, return light detected";
			else if (flashCode == 89.0) return "Flash fired, auto mode, red-eye reduction mode";
			else if (flashCode == 93.0) return "Flash fired, auto mode, return light not detected, red-eye reduction mode";
			else if (flashCode == 95.0) return "Flash fired, auto mode, return light detected, red-eye reduction mode";
			else return "Unknown flash mode";
		} else if (variableName.equalsIgnoreCase("Canon Makernote.Subject Distance")) {
			//Special case: Canon subject distance:
			int distCM = convertToInteger(valueObj);
			
			//6553 is treated as infinity
			if (distCM == 6553) return "Infinity";
			else return new StringBuffer().append(distCM/100.0).append("m").toString();
		} else if (variableName.equalsIgnoreCase("Focal Length")) {
			//Special case: Focal Length:
			int f35mm = calculateFocus35mm();
			// Zero means no equivalent could be worked out, so the raw value is shown alone. With
			// value "50" and 80 returned, the text is "50 (35mm equivalent: 80mm)".
			if (f35mm != 0) {
				return new StringBuffer().append(valueObj).append(" (35mm equivalent: ").append(f35mm).append("mm)").toString();
			}
		}
		
		// Reached by every tag not handled above, and by Focal Length when no 35mm equivalent was
		// found.
		return valueObj.toString();
	}
	
	/**
	 * Returns the bundle's text for the key. If there is none, it retries with the category prefix
	 * removed. If that also fails, it returns the stripped key itself, so a missing translation
	 * never escapes as an exception.
	 */
	protected String transformMetadataKey(SmartResourceBundle bundle, String key) {
		String retVal;
		
		try {
			//Try to get the translation using the raw tag:
			retVal = bundle.getString(key);
		} catch (MissingResourceException mre) {
			//Raw tag did not yield a value, try stripping off the category descriptor:
			retVal = stripString(key, "Makernote.");
			// Each strip works on the previous result. For "X Makernote.Macro Mode" the first call
			// leaves "Macro Mode", and the next two find nothing to remove.
			retVal = stripString(retVal, "Iptc.");
			retVal = stripString(retVal, "Jpeg.");
			
			//Check again:
			try {
				retVal = bundle.getString(retVal);
			} catch (MissingResourceException mrinner) {
				//No translation: keep the stripped key
			}
		}

		return retVal;
	}
	
	//------------------------------------------------------------------------
	/*. | HELPER ROUTINES                                                    |
		--------------------------------------------------------------------- */
	
	private String stripString(String source, String remove) {
		// Drops everything up to and including the first case-insensitive match of remove, so "a
		// iptc.Caption" with "Iptc." gives "Caption". With no match, source comes back unchanged.
		int pos = source.toLowerCase().indexOf(remove.toLowerCase());
		if (pos != -1) {
			return source.substring(pos + remove.length());
		} else {
			return source;
		}
	}

	/**
	 * Drops the leading slash from a denominator token such as "/1153". A one-character or empty
	 * string gives "".
	 */
	private String stripFirstChar(String source) {
		if (isEmptyString(source)) return "";
		else if (source.length() >= 2) return source.substring(1);
		else return "";
	}

	/**
	 * Reads a per-camera number from `cameras.properties` in the skin directory, keyed as the
	 * model name, a dot, then key.
	 */
	private double getCameraInfo(String camera, String key) {
		return convertToDouble(getFolderConfig(skinDirectory, "cameras.properties").getProperty(camera + "." + key));
	}
	
	/**
	 * Joins make and model unless the model already begins with the make. Make "M" with model "M
	 * 10" gives "M 10", and with model "10" also gives "M 10". If both are empty, the model value
	 * is returned as it is.
	 */
	private String getCameraModel() {
		String modelName = (String)meta.get("Model"); 
		String makeName = (String)meta.get("Make");
				
		if (isEmptyString(makeName)) return modelName;
		else if (isEmptyString(modelName)) return makeName;
		else if (modelName.startsWith(makeName)) return modelName;
		else return makeName + " " + modelName;
	}


	/**
	 * Returns the 35mm-equivalent focal length rounded to the nearest millimetre. Returns 0 when
	 * neither the camera table nor the sensor size gives a usable answer.
	 */
	private int calculateFocus35mm() {
		double focalLength = convertToDouble(meta.get("Focal Length"));
		String inputCam = getCameraModel();
		
		if (!isEmptyString(inputCam)) {
			double multiplier = getCameraInfo(inputCam, "focalLengthMultiplier");
			double offset = getCameraInfo(inputCam, "focalLengthOffset");
			// A listed camera wins: multiplier 1.6, offset 0 and focal length 50 give 80.5,
			// truncated to 80. A multiplier not above zero falls through to the sensor estimate.
			if (multiplier > 0) return (int)(focalLength * multiplier + offset + 0.5);
		}
		// Taller-than-wide images divide by sensor height and others by sensor width, so the
		// image's long side is always the one compared with 35.
		if (exifImageHeight() > exifImageWidth()) {
			double sensorHeight = ccdHeight();
			// The 0.001 floor skips a zero or near-zero sensor size rather than divide by it. A 7
			// mm focal length over a 6 mm side gives 40.83 + 0.5, truncated to 41.
			if (sensorHeight > 0.001) return (int)(focalLength * 35 / sensorHeight + 0.5);
		} else {
			double sensorWidth = ccdWidth();
			if (sensorWidth > 0.001) return (int)(focalLength * 35 / sensorWidth + 0.5);
		}
		
		return 0;
	}
	
	private double exifImageWidth() {
		return exifImageSizeImpl(true);
	}

	private double exifImageHeight() {
		return exifImageSizeImpl(false);
	}
	
	/**
	 * Takes the first whitespace-separated token of the width or height tag, so "2304 pixels"
	 * gives 2304. An absent tag gives 0.
	 */
	private double exifImageSizeImpl(boolean getWidth) {
		String imageSizeRaw;
		if (getWidth) imageSizeRaw = (String)meta.get("Exif Image Width");
		else imageSizeRaw = (String)meta.get("Exif Image Height");

		//If we could not determine the image size:
		if (imageSizeRaw == null) return 0.0;
		
		//Get the image size in pixels:
		StringTokenizer sTok = new StringTokenizer(imageSizeRaw);
		return convertToDouble(sTok.nextToken());
	}
	
	private double ccdWidth() {
		return ccdSizeImpl(true);
	}

	private double ccdHeight() {
		return ccdSizeImpl(false);
	}
	
	/**
	 * Estimates one sensor side as the first fraction's numerator over its denominator, times that
	 * side's pixel count. The result is scaled by 10 for cm and by 25.4 for any other unit.
	 */
	private double ccdSizeImpl(boolean getWidth) {
		/*
		 * Some of the formats the input string can look like:
		 * 09/1450 180/430 mm
		 * 9/1 0.384/0.384 mm
		 * 1/1153 mm
		 * 45/32 mm
		 * 30/1 0.0283/0.0283 cm
		 */
		
		String ccdSizeRaw;
		if (getWidth) ccdSizeRaw = (String)meta.get("Focal Plane X Resolution");
		else ccdSizeRaw = (String)meta.get("Focal Plane Y Resolution");
		if (ccdSizeRaw == null) return 0;
		
		//Collect the CCD dimensions:
		StringTokenizer sTok = new StringTokenizer(ccdSizeRaw);
		double num, denom;
		
		// The tokenizer's delimiter changes per call. "/" cuts off the numerator, then " " takes
		// the rest of the fraction with its leading slash, which `stripFirstChar` removes. For
		// "09/1450 180/430 mm" this yields 9 and 1450.
		num = convertToDouble(sTok.nextToken("/")); //Get the numerator
		denom = convertToDouble(stripFirstChar(sTok.nextToken(" "))); //Get the denominator
		
		// After the first fraction the delimiter stays a space. Any second fraction such as
		// "180/430" is therefore passed over, and the last token is kept as the unit.
		String unit = sTok.nextToken(); //Get the units the CCD size is given in
		while (sTok.hasMoreTokens()) unit = sTok.nextToken(); //The units come last, after any second fraction

		//Get the image size in pixel:
		double pixelCount = getWidth ? exifImageWidth() : exifImageHeight();

		if (unit.equalsIgnoreCase("mm")) {
			// Example: "1/500 mm" on a 3000-pixel width gives 6 mm.
			return (num/denom)  * pixelCount;
		} else if (unit.equalsIgnoreCase("cm")) {
			return (num/denom) * 10.0 * pixelCount;
		} else {
			// Any unit other than mm or cm is treated as inches.
			return (num/denom) * 25.4 * pixelCount;
		}
	}
	
}
