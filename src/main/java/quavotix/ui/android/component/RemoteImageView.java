/*
 * Pairs an image URL with a single DownloadImageTask that fills an ImageView, started either in
 * the constructor or by load.
 */
package quavotix.ui.android.component;

import android.widget.ImageView;

public class RemoteImageView {
	private final DownloadImageTask task;
	private final String imagePath;
	private final boolean autoLoad;
	
	public RemoteImageView(ImageView view, String imagePath,boolean autoLoad){
		task = new DownloadImageTask(view);
		this.imagePath = imagePath;
		this.autoLoad = autoLoad;
		if(autoLoad){load();}
	}
	
	public String getImagePath() {
		return imagePath;
	}

	public boolean isAutoLoad() {
		return autoLoad;
	}

	/**
	 * The task can run only once, so calling load after autoLoad, or calling it twice, throws
	 * IllegalStateException.
	 */
	public void load(){
		task.execute(imagePath);
	}
}
