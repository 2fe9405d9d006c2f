/*
 * Builds the frames tab of the skin settings. A column of panels, one each for slides, movie
 * slides, thumbnails and folder thumbnails, sits beside a shared preview area. Each panel has a
 * frame type chooser, a ratio field, and Preview and Edit buttons. Preview copies the window's
 * values into the engine, reads the chosen frame type from the skin variables by name, and shows
 * it in the preview panel at that kind's level. Edit opens the skin's frames directory. A note at
 * the top and a link below the panels complete the layout.
 */
import edu.stanford.ejalbert.BrowserLauncher;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import se.datadosen.component.ControlPanel;
import se.datadosen.component.JLinkLabel;
import se.datadosen.jalbum.AlbumBean;
import se.datadosen.jalbum.JAlbumFrame;

public class SkinFramesSection extends SkinAbstractSection {

	/**
	 * Kept so the nested static actions, which reach them through owner, can show messages, read
	 * skin variables and drive the preview.
	 */
	private JAlbumFrame window;
	private AlbumBean engine;
	private FramePreviewPanel framePreviewPanel;

	public SkinFramesSection(SkinPanel skinPanel, JAlbumFrame window, AlbumBean engine) {
		super(new BorderLayout(0, 0), skinPanel);

		this.window = window;
		this.engine = engine;

		JPanel frameTypeContainer = new JPanel();
		this.framePreviewPanel = new FramePreviewPanel(window, engine);
		JLabel infoAboutFrames = new JLabel("Note: Use Rebuild All if these settings are changed between album generations.");


		// Y_AXIS stacks the panels top to bottom in the order added. The `BorderLayout` then puts
		// the note above, this column on the left, and the preview filling the rest.
		frameTypeContainer.setLayout(new BoxLayout(frameTypeContainer, BoxLayout.Y_AXIS));
		frameTypeContainer.add(getSlideFramePanel());
		frameTypeContainer.add(getMovieSlideFramePanel());
		frameTypeContainer.add(getThumbnailFramePanel());
		frameTypeContainer.add(getFolderThumbnailFramePanel());
		frameTypeContainer.add(getDownloadFramePanel());

		add(infoAboutFrames, BorderLayout.NORTH);
		add(frameTypeContainer, BorderLayout.WEST);
		add(framePreviewPanel, BorderLayout.CENTER);
	}

	private ControlPanel getSlideFramePanel() {
		// The number is the level handed to `setCurrentPreview`: 2 here, 5 for movie slides, 3 for
		// thumbnails and 4 for folder thumbnails. The string names the skin variable holding the
		// chosen type.
		PreviewAction preview = new PreviewAction(this, 2, "slideFrameType");
		EditAction edit = new EditAction(this, "slideFrameType");

		ControlPanel slideFrame = createControlPanel("Slide", 1, 1);

		slideFrame.add(new JLabel("Type"));
		// `PreviewAction` reads the type back by the name "slideFrameType" rather than from this
		// control, so the preview shows what that variable holds after `ui2Engine`.
		slideFrame.add("tab", ui.slideFrameType);

		slideFrame.add("br", new JLabel("Ratio"));
		slideFrame.add("tab", ui.slideFrameRatio);
		slideFrame.add(new JLabel("%"));

		// An empty label fills the first column so the two buttons line up under the tab stop of
		// the fields above.
		slideFrame.add("br", new JLabel());
		slideFrame.add("tab", new JButton(preview));
		slideFrame.add(new JButton(edit));

		return slideFrame;
	}

	/**
	 * Same layout as the slide panel, but its buttons use level 5 and the movieSlideFrameType
	 * variable.
	 */
	private ControlPanel getMovieSlideFramePanel() {
		PreviewAction preview = new PreviewAction(this, 5, "movieSlideFrameType");
		EditAction edit = new EditAction(this, "movieSlideFrameType");

		ControlPanel movieSlideFrame = createControlPanel("Movie Slide", 1, 1);

		movieSlideFrame.add(new JLabel("Type"));
		movieSlideFrame.add("tab", ui.movieSlideFrameType);

		movieSlideFrame.add("br", new JLabel("Ratio"));
		movieSlideFrame.add("tab", ui.movieSlideFrameRatio);
		movieSlideFrame.add(new JLabel("%"));

		movieSlideFrame.add("br", new JLabel());
		movieSlideFrame.add("tab", new JButton(preview));
		movieSlideFrame.add(new JButton(edit));

		return movieSlideFrame;
	}

	/**
	 * Same layout again, with level 3 and the thumbnailFrameType variable.
	 */
	private ControlPanel getThumbnailFramePanel() {
		PreviewAction preview = new PreviewAction(this, 3, "thumbnailFrameType");
		EditAction edit = new EditAction(this, "thumbnailFrameType");

		ControlPanel thumbnailFrame = createControlPanel("Thumbnail", 1, 1);

		thumbnailFrame.add(new JLabel("Type"));
		thumbnailFrame.add("tab", ui.thumbnailFrameType);

		thumbnailFrame.add("br", new JLabel("Ratio"));
		thumbnailFrame.add("tab", ui.thumbnailFrameRatio);
		thumbnailFrame.add(new JLabel("%"));

		thumbnailFrame.add("br", new JLabel());
		thumbnailFrame.add("tab", new JButton(preview));
		thumbnailFrame.add(new JButton(edit));

		return thumbnailFrame;
	}

	/**
	 * Same layout again, with level 4 and the folderThumbnailFrameType variable.
	 */
	private ControlPanel getFolderThumbnailFramePanel() {
		PreviewAction preview = new PreviewAction(this, 4, "folderThumbnailFrameType");
		EditAction edit = new EditAction(this, "folderThumbnailFrameType");

		ControlPanel folderThumbnailFrame = createControlPanel("Folder Thumbnail", 1, 1);

		folderThumbnailFrame.add(new JLabel("Type"));
		folderThumbnailFrame.add("tab", ui.folderThumbnailFrameType);

		folderThumbnailFrame.add("br", new JLabel("Ratio"));
		folderThumbnailFrame.add("tab", ui.folderThumbnailFrameRatio);
		folderThumbnailFrame.add(new JLabel("%"));

		folderThumbnailFrame.add("br", new JLabel());
		folderThumbnailFrame.add("tab", new JButton(preview));
		folderThumbnailFrame.add(new JButton(edit));

		return folderThumbnailFrame;
	}

	/**
	 * Not a `ControlPanel`: the link sits at the top of a padded `BorderLayout` panel with glue
	 * filling the space below it.
	 */
	private JPanel getDownloadFramePanel() {
		JPanel downloadPanel = new JPanel(new BorderLayout());

		String moreFramesUrl = "http://skin-home.example/frames.html";
		JLinkLabel moreFrames = new JLinkLabel("View & Download more Frames...");

		moreFrames.setURL(moreFramesUrl);
		moreFrames.setToolTipText(moreFramesUrl);

		downloadPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		downloadPanel.add(moreFrames, BorderLayout.NORTH);
		downloadPanel.add(Box.createGlue(), BorderLayout.CENTER);

		return downloadPanel;
	}

	/**
	 * Opens the frames subdirectory of the skin directory through `BrowserLauncher.openLocal`.
	 */
	private static class EditAction extends AbstractAction {

		private final SkinFramesSection owner;

		public EditAction(SkinFramesSection owner, String frameTypeVariable) {
			super("Edit");
			this.owner = owner;
			this.putValue(Action.SHORT_DESCRIPTION, "Click to open the folder containing the currently selected frame's configuration.");
		}

		public void actionPerformed(ActionEvent e) {
			try {
				// A new `BPPCompiledScript` is built from the engine on each click, and its
				// `skinDirectory` locates the frames folder.
				BPPCompiledScript script = new BPPCompiledScript(owner.engine);
				BrowserLauncher.openLocal(new File(script.skinDirectory, "/frames/"));
			} catch (Exception ee) {
				ee.printStackTrace();
				owner.window.messageBox("Can not edit the currently selected frame! Please check the logs...");
			}
		}
	}

	private static class PreviewAction extends AbstractAction {

		private String frameTypeVariable;
		private int level;
		private final SkinFramesSection owner;

		public PreviewAction(SkinFramesSection owner, int level, String frameTypeVariable) {
			super("Preview");
			this.owner = owner;

			this.putValue(Action.SHORT_DESCRIPTION, "Click to see a preview of the currently selected frame.");

			this.level = level;
			this.frameTypeVariable = frameTypeVariable;
		}

		public void actionPerformed(ActionEvent e) {
			try {
				// `ui2Engine` is called before the skin variables are read, so the value read
				// reflects whatever that call copies from the window.
				owner.window.ui2Engine();
				// The cast expects a String. Any other type ends in the catch below as a
				// `ClassCastException`.
				String frameType = (String) owner.engine.getSkinVariables().get(frameTypeVariable);
				owner.framePreviewPanel.setCurrentPreview(level, frameType);
			} catch (Exception ee) {
				ee.printStackTrace();
				owner.window.messageBox("Can not display a preview for the currently selected frame! Please check the logs...");
			}
		}
	}

}
