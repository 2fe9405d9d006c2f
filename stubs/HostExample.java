import java.io.File;

import se.datadosen.jalbum.AlbumBean;
import se.datadosen.jalbum.JAlbumFrame;

/**
 * Example host: plays the album generator's part by opening the skin's settings panel in a window.
 * Usage: HostExample <skin directory>
 */
public class HostExample {

	public static void main(String[] args) {
		AlbumBean engine = new AlbumBean(new File(args[0]));
		JAlbumFrame window = new JAlbumFrame(engine);
		window.setSkinUI(new SkinPanel(window, engine));
		window.setVisible(true);
	}
}
