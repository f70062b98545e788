/*
 * Declares an empty CommentsViewModel class with no members or supertype.
 */
package com.velvino.core.ui.comments.ui.viewmodel

class CommentsViewModel
