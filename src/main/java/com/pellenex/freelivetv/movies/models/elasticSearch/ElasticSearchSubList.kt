/*
 * Inner list of ElasticSearchSubListItem entries; each ElasticSearch element is one of these.
 */
package com.pellenex.freelivetv.movies.models.elasticSearch

class ElasticSearchSubList : ArrayList<ElasticSearchSubListItem>()
