/*
 * Builds and shows one custom popup whose text is rendered as HTML with tappable links, and whose
 * four buttons (accent yes, red yes, no, ok) are shown or hidden by a DialogType. Every public
 * entry point funnels into createYesNoDialog, which routes button clicks and closing to an
 * OnYesNoClicked callback. When a Lifecycle is given, bindToLifecycle closes the dialog on
 * ON_DESTROY and detaches its observer once the dialog is dismissed. showActionDialog adapts the
 * yes/no callback to a single-action callback and relabels the ok button.
 */
package pl.prilatro.redcdn.portal.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import pl.draribex.foapp.app.ResProvider;
import pl.prilatro.redcdn.portal.R;

public class ToastUtils {
    public interface OnDismiss {
        void dismiss();
    }

    public interface OnYesNoClicked extends OnDismiss {
        void yes();

        void no();
    }

    public interface OnActionClicked {
        void action();

        void dismissed();
    }

    /**
     * No-op implementation used when a caller passes null, so the click and dismiss handlers never
     * need a null check; callers may also subclass it and override only the callbacks they need.
     */
    public static class OnYesNoClickedListener implements OnYesNoClicked {
        @Override
        public void dismiss() {

        }

        @Override
        public void yes() {

        }

        @Override
        public void no() {

        }
    }

    /**
     * Selects the visible buttons: YesNo shows accent yes and no, RedYesNo shows red yes and no,
     * and Ok shows only ok.
     */
    public enum DialogType {
        YesNo,
        RedYesNo,
        Ok
    }

    /**
     * The dialog is already shown when returned, so later view changes (as in showActionDialog)
     * act on a visible dialog. Every yes/no click calls dialog.dismiss(), which also fires the
     * dismiss listener, so OnYesNoClicked.dismiss runs on every close path and not only on cancel.
     */
    private Dialog createYesNoDialog(Context context, Lifecycle lifecycle, String text, OnYesNoClicked clicked, final DialogType type) {
        if (clicked == null) {
            clicked = new OnYesNoClickedListener();
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog);
        dialog.getWindow().setBackgroundDrawableResource(R.color.__semi_black);
        // Tapping outside closes the dialog; that path fires only the dismiss callback, never yes
        // or no.
        dialog.setCanceledOnTouchOutside(true);

        // set the custom dialog components - text and buttons
        Typeface typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/regular.ttf");
        TextView redYes = dialog.findViewById(R.id.red_yes);
        redYes.setTypeface(typefaceRegular);
        TextView accentYes = dialog.findViewById(R.id.accent_yes);
        accentYes.setTypeface(typefaceRegular);
        TextView no = dialog.findViewById(R.id.no);
        no.setTypeface(typefaceRegular);
        TextView ok = dialog.findViewById(R.id.ok);
        ok.setTypeface(typefaceRegular);

        TextView textTV = dialog.findViewById(R.id.text);
        textTV.setTypeface(typefaceRegular);
        // The text is parsed as HTML, and the movement method makes any links in it respond to
        // taps.
        textTV.setText(Html.fromHtml(text));
        textTV.setMovementMethod(LinkMovementMethod.getInstance());

        // Lambdas can only capture effectively final locals, and clicked may have been reassigned
        // above.
        OnYesNoClicked finalClicked = clicked;
        View.OnClickListener yesClicked = v -> {
            dialog.dismiss();
            finalClicked.yes();
        };

        View.OnClickListener noClicked = v -> {
            dialog.dismiss();
            finalClicked.no();
        };

        // All three yes-style buttons share one handler; only the type decides which of them is
        // visible.
        dialog.findViewById(R.id.accent_yes).setOnClickListener(yesClicked);
        dialog.findViewById(R.id.red_yes).setOnClickListener(yesClicked);
        dialog.findViewById(R.id.ok).setOnClickListener(yesClicked);
        dialog.findViewById(R.id.no).setOnClickListener(noClicked);

        // A Dialog keeps only one dismiss listener, so with a lifecycle the callback is handed to
        // bindToLifecycle, which wraps it together with observer removal instead of setting it
        // directly.
        if (lifecycle != null) {
            bindToLifecycle(lifecycle, dialog, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finalClicked.dismiss();
                }
            });
        } else {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finalClicked.dismiss();
                }
            });
        }

        switch (type) {
            case YesNo:
                dialog.findViewById(R.id.red_yes).setVisibility(View.GONE);
                dialog.findViewById(R.id.accent_yes).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.no).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.ok).setVisibility(View.GONE);
                break;
            case RedYesNo:
                dialog.findViewById(R.id.red_yes).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.accent_yes).setVisibility(View.GONE);
                dialog.findViewById(R.id.no).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.ok).setVisibility(View.GONE);
                break;
            case Ok:
                dialog.findViewById(R.id.red_yes).setVisibility(View.GONE);
                dialog.findViewById(R.id.accent_yes).setVisibility(View.GONE);
                dialog.findViewById(R.id.no).setVisibility(View.GONE);
                dialog.findViewById(R.id.ok).setVisibility(View.VISIBLE);
                break;
        }

        dialog.show();
        return dialog;
    }

    /**
     * Registers an observer that closes the dialog when the owner reaches ON_DESTROY. It installs
     * the dialog's dismiss listener so the observer is removed on any dismissal, and this replaces
     * any dismiss listener set earlier.
     */
    private void bindToLifecycle(Lifecycle lifecycle, Dialog dialog, DialogInterface.OnDismissListener dismissListener) {
        LifecycleObserver lifecycleObserver = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            void dismiss() {
                dialog.dismiss();
            }
        };

        lifecycle.addObserver(lifecycleObserver);
        if (dismissListener != null) {
            dialog.setOnDismissListener(di -> {
                lifecycle.removeObserver(lifecycleObserver);
                dismissListener.onDismiss(di);
            });
        } else {
            dialog.setOnDismissListener(di -> lifecycle.removeObserver(lifecycleObserver));
        }
    }

    /**
     * clicked must be non-null, since every close path calls into it. Tapping the button runs
     * action() and, through the dismissal that the tap causes, dismissed() as well. The button
     * label is set after the dialog is already shown.
     */
    public void showActionDialog(Context context, Lifecycle lifecycle, String text, String actionName, OnActionClicked clicked) {
        Dialog dialog = createYesNoDialog(context, lifecycle, text, new OnYesNoClicked() {
            @Override
            public void dismiss() {
                clicked.dismissed();
            }

            @Override
            public void yes() {
                clicked.action();
            }

            @Override
            public void no() {
                clicked.dismissed();
            }
        }, DialogType.Ok);

        TextView actionButton = dialog.findViewById(R.id.ok);
        actionButton.setText(actionName);
    }

    /**
     * withRedYes picks RedYesNo instead of YesNo; for example, true shows red_yes and no, hiding
     * accent_yes and ok.
     */
    public void showYesNoDialog(Context context, Lifecycle lifecycle, String text, OnYesNoClicked clicked, boolean withRedYes) {
        createYesNoDialog(context, lifecycle, text, clicked, withRedYes ? DialogType.RedYesNo : DialogType.YesNo);
    }

    public void showYesNoDialog(Context context, Lifecycle lifecycle, int stringId, OnYesNoClicked clicked, boolean withRedYes) {
        createYesNoDialog(context, lifecycle, ResProvider.INSTANCE.getString(stringId), clicked, withRedYes ? DialogType.RedYesNo : DialogType.YesNo);
    }

    /**
     * Defaults withRedYes to false, giving the accent yes button.
     */
    public void showYesNoDialog(Context context, Lifecycle lifecycle, int stringId, OnYesNoClicked clicked) {
        showYesNoDialog(context, lifecycle, stringId, clicked, false);
    }

    public void showYesNoDialog(Context context, Lifecycle lifecycle, String text, OnYesNoClicked clicked) {
        showYesNoDialog(context, lifecycle, text, clicked, false);
    }
}
