/*
 * Holds every view of the onboarding screen as a final field filled once by the constructor, so
 * the activity reaches them directly. The two panels and their change containers are separate
 * ConstraintLayouts.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of activity_on_boarding: the onboarding panel (profileContainer2) and the language
 * panel (profileContainer) with its list, their buttons and images.
 */
public final class OnBoardingBinding {
    public final ConstraintLayout root;
    public final TextView btnSkip;
    public final ConstraintLayout clLanguage;
    public final ConstraintLayout clLanguageChange;
    public final ConstraintLayout clOnBoarding;
    public final ConstraintLayout clOnBoardingChange;
    public final ImageView ivImage;
    public final ImageView ivImage2;
    public final ConstraintLayout profileContainer;
    public final ConstraintLayout profileContainer2;
    public final RecyclerView rv;
    public final TextView tvButton1;
    /**
     * Despite the tv prefix, this field is an ImageView.
     */
    public final ImageView tvButton3;
    public final TextView tvButton4;
    /**
     * Despite the tv prefix, this field is an ImageView.
     */
    public final ImageView tvTitleText;

    /**
     * Arguments map to fields purely by order, and many share a type (ConstraintLayout six times,
     * ImageView four). A swapped argument therefore compiles but wires the wrong view.
     */
    public OnBoardingBinding(ConstraintLayout root, TextView btnSkip, ConstraintLayout clLanguage, ConstraintLayout clLanguageChange,
                             ConstraintLayout clOnBoarding, ConstraintLayout clOnBoardingChange, ImageView ivImage, ImageView ivImage2,
                             ConstraintLayout profileContainer, ConstraintLayout profileContainer2, RecyclerView rv, TextView tvButton1,
                             ImageView tvButton3, TextView tvButton4, ImageView tvTitleText) {
        this.root = root;
        this.btnSkip = btnSkip;
        this.clLanguage = clLanguage;
        this.clLanguageChange = clLanguageChange;
        this.clOnBoarding = clOnBoarding;
        this.clOnBoardingChange = clOnBoardingChange;
        this.ivImage = ivImage;
        this.ivImage2 = ivImage2;
        this.profileContainer = profileContainer;
        this.profileContainer2 = profileContainer2;
        this.rv = rv;
        this.tvButton1 = tvButton1;
        this.tvButton3 = tvButton3;
        this.tvButton4 = tvButton4;
        this.tvTitleText = tvTitleText;
    }
}
