package com.cyvetix.main.event

/**
 * Has no fields; posted after a rating is submitted so the lists that show it reload.
 */
class CommentEvent
