/*
 * Holds HomieItem entries; each override below only calls the ArrayList version, so behavior
 * matches a plain ArrayList<HomieItem>.
 */
package com.pellenex.freelivetv.movies.models.homie

class Homie : ArrayList<HomieItem>(){
    override fun contains(element: HomieItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: HomieItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: HomieItem): Int {
        return super.lastIndexOf(element)
    }
    /**
     * Drops only the first entry equal to element; returns false if none matched.
     */
    override fun remove(element: HomieItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): HomieItem {
        return super.removeAt(index)
    }
}
