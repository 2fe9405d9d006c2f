import se.datadosen.jalbum.AlbumBean;

/**
 * Script helper of the skin, built on the album engine.
 */
public class BPPCompiledScript extends Base {

	/**
	 * Ctor.
	 */
	public BPPCompiledScript(AlbumBean engine) {
		super(engine);
	}
}
