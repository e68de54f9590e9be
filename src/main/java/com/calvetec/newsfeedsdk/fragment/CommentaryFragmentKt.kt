package com.calvetec.newsfeedsdk.fragment
