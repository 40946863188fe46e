/*
 * Shows a confirm dialog about the terms and reports the user's choice to one OnAgreeListener. The
 * agree and disagree buttons call onAgree and onDisagree. The view button opens the terms link
 * from resources in a browser and then calls onView. Releasing the back key and dismissing the
 * dialog both call onCancel. Every callback is skipped while no listener has been set.
 */
package quavotix.ui.android.component.online;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;

import quavotix.ui.android.R;
import quavotix.ui.android.util.UIUtil;

public class TermsPrivacyDialogFragment extends DialogFragment {
    
    /**
     * One callback per button, plus onCancel for the back key and for dismissal.
     */
    public interface OnAgreeListener {
        
        void onAgree();
        
        void onDisagree();
        
        void onCancel();
        
        void onView();
    }
    
    /**
     * Null until setOnAgreeListener is called; it is not saved in the Bundle, so a fragment
     * re-created by the framework has none until it is set again.
     */
    private OnAgreeListener onAgreeListener;
    
    /**
     * The framework re-creates fragments through a public no-argument constructor, so this must
     * stay.
     */
    public TermsPrivacyDialogFragment() {
    }
    
    /**
     * @return the onAgreeListener
     */
    
    public OnAgreeListener getOnAgreeListener() {
        return onAgreeListener;
    }
    
    /**
     * @param onAgreeListener
     *            the onAgreeListener to set
     */
    
    public void setOnAgreeListener(OnAgreeListener onAgreeListener) {
        // A null listener is rejected, so once a listener is set this setter cannot clear it.
        if (onAgreeListener == null)
            throw new IllegalArgumentException();
        this.onAgreeListener = onAgreeListener;
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.terms_and_conditions_confirm);
        // Run by the back-key handler; a dismissal reports the same cancel path through onDismiss.
        final Runnable onCancel = new Runnable() {
            
            @Override
            public void run() {
                if (onAgreeListener != null)
                    onAgreeListener.onCancel();
                
            }
        };
        builder.setPositiveButton(R.string.terms_agree, new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if (onAgreeListener != null)
                    onAgreeListener.onAgree();
            }
        }).setNegativeButton(R.string.terms_disagree, new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onAgreeListener != null)
                    onAgreeListener.onDisagree();
                
            }
        }).setNeutralButton(R.string.terms_view, new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The browser opens only when a listener exists, and onView is called after
                // openBrowser returns.
                if (onAgreeListener != null) {
                    String termsLink = getActivity().getResources().getString(R.string.terms_link);
                    UIUtil.openBrowser(getActivity(), termsLink);
                    onAgreeListener.onView();
                }
            }
        });
        Dialog dialog = builder.create();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only ACTION_UP is matched, so one press runs onCancel once instead of on both
                // the down and up events.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    onCancel.run();
                }
                // Returning false leaves the key unconsumed, so the dialog's own back handling
                // still runs.
                return false;
            }
        });
        return dialog;
    }
    
    /**
     * The fragment takes over the dialog's dismiss listener when it is shown, so a dismissal is
     * reported here.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onAgreeListener != null)
            onAgreeListener.onCancel();
    }
    
}
