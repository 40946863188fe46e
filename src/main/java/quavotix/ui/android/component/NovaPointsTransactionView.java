/*
 * Builds, once and lazily, a row view for one points transaction. It inflates the given layout and
 * fills two TextViews with a signed points amount and the action's title.
 */
package quavotix.ui.android.component;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import quavotix.webinterface.client.novapoints.model.NovaPointsActionHistory;

public class NovaPointsTransactionView {
	private final NovaPointsActionHistory transaction;
	private final Activity activity;
	private final int viewID;
	private final int pointsResID;
	private final int desResID;
	
	private LinearLayout view;
	
	public NovaPointsTransactionView(Activity activity,NovaPointsActionHistory transaction,int viewID,int pointsResID,int desResID){
		this.activity = activity;
		this.transaction = transaction;
		this.viewID = viewID;
		this.pointsResID = pointsResID;
		this.desResID = desResID;
	}
	
	/**
	 * The first call inflates into a new LinearLayout; later calls return that same instance.
	 */
	public View getView(){
		if(view != null){
			return view;
		}
		
		view = new LinearLayout(activity);
		activity.getLayoutInflater().inflate(viewID, view);
		
		StringBuilder pts = new StringBuilder();
		
		// Zero gets no prefix. For example 25 shows "+ 25", -15 shows "- 15" and 0 shows "0".
		if(transaction.getPointsValue()>0){
			pts.append("+ ");
		}else if(transaction.getPointsValue()<0){
			pts.append("- ");
		}
		// The sign is already written above, so only the magnitude follows
		pts.append(Math.abs(transaction.getPointsValue()));
		
		((TextView)view.findViewById(pointsResID)).setText(pts);
		((TextView)view.findViewById(desResID)).setText(transaction.getNovaPointsAction().getPointsTitle());
		
		return view;
	}	
}
