/*
 * Serializable, immutable description of one onboarding card: int keys for the title, text and
 * image, plus whether it shows a button. Cards are compared and hashed by value.
 */
package app.train.ui.onboarding;

import java.io.Serializable;

public final class OnboardingCard implements Serializable {
    public final int titleKey;
    public final int textKey;
    public final int imageKey;
    public final boolean hasButton;

    public OnboardingCard(int titleKey, int textKey, int imageKey, boolean hasButton) {
        super();
        this.titleKey = titleKey;
        this.textKey = textKey;
        this.imageKey = imageKey;
        this.hasButton = hasButton;
    }

    /**
     * Equal only when all four fields match, or when both references point to the same object.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OnboardingCard) {
                OnboardingCard that = (OnboardingCard) other;
                if (this.titleKey == that.titleKey && this.textKey == that.textKey && this.imageKey == that.imageKey && this.hasButton == that.hasButton) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Keys 1, 2 and 3 with a button give ((1*31+2)*31+3)*31+1 = 31807, since the boolean counts as
     * 1 or 0.
     */
    public int hashCode() {
        int titleHash = this.titleKey;
        int textHash = this.textKey;
        int imageHash = this.imageKey;
        int buttonHash = this.hasButton ? 1 : 0;

        return ((titleHash * 31 + textHash) * 31 + imageHash) * 31 + buttonHash;
    }

    /**
     * Appends the fields in declaration order.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("OnboardingCard(titleKey=").append(this.titleKey).append(", textKey=").append(this.textKey).append(", imageKey=").append(this.imageKey).append(", hasButton=").append(this.hasButton);

        sb.append(")");
        return sb.toString();
    }
}
