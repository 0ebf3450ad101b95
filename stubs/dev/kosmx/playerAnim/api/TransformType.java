// Stand-in for playerAnimator's TransformType.
package dev.kosmx.playerAnim.api;
/**
 * Only POSITION exists here. playerAnimator also has ROTATION, SCALE and BEND.
 */
public enum TransformType {
    POSITION("position");
    public final String channel;
    TransformType(String channel) { this.channel = channel; }
}
