/*
 * Declares an empty final class that holds no fields, methods or state.
 */
package com.garvinex.common.recommendation;

public final class RecommendationPlaceholder
{
}
