package scrolling;

import com.elrito.cnet.contentrendering.animator.ContentIntroAnimator;

/** A child fragment whose intro views are driven by an animator its host builds. */
public interface IntroAnimatorReceiver {
    void setIntroAnimator(ContentIntroAnimator contentIntroAnimator);
}
