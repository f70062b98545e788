package com.velvino.core.ui.dragdismiss;

import com.velvino.core.ui.ElasticDragDismissFrameLayout;

/**
 * Drag progress and dismissal of an elastic drag-dismiss layout; override the calls wanted.
 */
public abstract class DragDismissCallback extends ElasticDragDismissFrameLayout.ElasticDragDismissCallback {
}
