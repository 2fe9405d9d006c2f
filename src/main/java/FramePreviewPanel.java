import java.awt.BorderLayout;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import se.datadosen.jalbum.AlbumBean;
import se.datadosen.jalbum.JAlbumFrame;

/**
 * Preview pane of the Frames tab: shows the image of a frame type, with a caption.
 */
public class FramePreviewPanel extends JPanel {

	/** The kind of frame that each level stands for. */
	private static final String[] LEVEL_NAMES = {null, null, "Slide", "Thumbnail", "Folder Thumbnail", "Movie Slide"};

	private AlbumBean engine;
	JLabel image = new JLabel("", JLabel.CENTER);
	JLabel caption = new JLabel("", JLabel.CENTER);

	/**
	 * Ctor.
	 */
	public FramePreviewPanel(JAlbumFrame window, AlbumBean engine) {
		super(new BorderLayout());
		this.engine = engine;
		setBorder(BorderFactory.createTitledBorder("Preview"));
		add(image, BorderLayout.CENTER);
		add(caption, BorderLayout.SOUTH);
	}

	/**
	 * Shows the frame type's image, frames/<frameType>.png in the skin directory.
	 */
	public void setCurrentPreview(int level, String frameType) {
		File file = new File(engine.getSkinDirectory(), "frames/" + frameType + ".png");
		if (frameType == null || !file.isFile()) {
			image.setIcon(null);
			caption.setText(LEVEL_NAMES[level] + " frame: no preview");
		} else {
			image.setIcon(new ImageIcon(file.getPath()));
			caption.setText(LEVEL_NAMES[level] + " frame: " + frameType);
		}
	}
}
