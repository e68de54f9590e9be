/*
 * Outer list whose every element is itself a list of ElasticSearchSubListItem, giving two-level
 * nesting.
 */
package com.pellenex.freelivetv.movies.models.elasticSearch

class ElasticSearch : ArrayList<ElasticSearchSubList>()
